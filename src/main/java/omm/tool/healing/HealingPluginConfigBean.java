/*
 * Holds one plugin entry read from the XML file: task name, the three limits, jar name, interface
 * and implementation class names, and a version. isInvalidBean checks every required field, and
 * loadPluginInstance uses it as a guard before creating the implementation class by reflection
 * through its no-argument constructor, returning null on any failure. equals and hashCode cover
 * all eight fields, so InitHealingPluginConfig can drop duplicate entries through a HashSet.
 * HealingTaskManager then copies the name and limits into the created plugin.
 */
package omm.tool.healing;

import java.io.Serializable;

import org.wcc.framework.log.AppLogger;

/**
 * 修复组件配置信息
 * 
 */
public class HealingPluginConfigBean implements Serializable
{
    /**
     * Used only by loadPluginInstance, to warn on an invalid bean and to log each reflection
     * failure.
     */
    private static final AppLogger LOG = AppLogger.getInstance(HealingPluginConfigBean.class);

    private static final long serialVersionUID = 1L;

    /**
     * Part of equals and hashCode but not checked by isInvalidBean, so it may stay null in a
     * usable bean.
     */
    private String version = null;

    private String taskName;

    /**
     * Stays 0 unless the XML sets it, and isInvalidBean rejects any value that is not strictly
     * positive, as it does for the next two fields.
     */
    private int maxFailCount = 0;

    private int useTimeout = 0;

    private int cycleTime = 0;

    /**
     * isInvalidBean requires it to be non-blank, but loadPluginInstance never reads it; the class
     * is resolved with Class.forName through this class's own loader.
     */
    private String jarName = null;

    private String interfaceClass = null;

    /**
     * Fully qualified class name; loadPluginInstance trims it first, so spaces around the name in
     * the XML are tolerated.
     */
    private String implementClass = null;

    /**
     * 获取版本
     * 
     * @return 版本
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * 设置版本
     * 
     * @param version
     *        版本
     */
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * 获取taskName
     * 
     * @return taskName
     */
    public String getTaskName()
    {
        return taskName;
    }

    /**
     * 设置taskName
     * 
     * @param taskName
     *        taskName
     */
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    /**
     * 获取maxFailCount
     * 
     * @return maxFailCount
     */
    public int getMaxFailCount()
    {
        return maxFailCount;
    }

    /**
     * 设置maxFailCount
     * 
     * @param maxFailCount
     *        maxFailCount
     */
    public void setMaxFailCount(int maxFailCount)
    {
        this.maxFailCount = maxFailCount;
    }

    /**
     * 获取useTimeout
     * 
     * @return useTimeout
     */
    public int getUseTimeout()
    {
        return useTimeout;
    }

    /**
     * 设置useTimeout
     * 
     * @param useTimeout
     *        useTimeout
     */
    public void setUseTimeout(int useTimeout)
    {
        this.useTimeout = useTimeout;
    }

    /**
     * 获取cycleTime
     * 
     * @return cycleTime
     */
    public int getCycleTime()
    {
        return cycleTime;
    }

    /**
     * 设置cycleTime
     * 
     * @param cycleTime
     *        cycleTime
     */
    public void setCycleTime(int cycleTime)
    {
        this.cycleTime = cycleTime;
    }

    /**
     * 获取jarName
     * 
     * @return jarName
     */
    public String getJarName()
    {
        return jarName;
    }

    /**
     * 设置jarName
     * 
     * @param jarName
     *        jarName
     */
    public void setJarName(String jarName)
    {
        this.jarName = jarName;
    }

    /**
     * 获取interfaceClass
     * 
     * @return interfaceClass
     */
    public String getInterfaceClass()
    {
        return interfaceClass;
    }

    /**
     * 设置interfaceClass
     * 
     * @param interfaceClass
     *        interfaceClass
     */
    public void setInterfaceClass(String interfaceClass)
    {
        this.interfaceClass = interfaceClass;
    }

    /**
     * 获取implementClass
     * 
     * @return implementClass
     */
    public String getImplementClass()
    {
        return implementClass;
    }

    /**
     * 设置implementClass
     * 
     * @param implementClass
     *        implementClass
     */
    public void setImplementClass(String implementClass)
    {
        this.implementClass = implementClass;
    }

    /**
     * 获取serialVersionUID
     * 
     * @return serialVersionUID
     */
    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }

    /**
     * hashCode
     */
    @Override
    public int hashCode()
    {
        // Combines the same eight fields that equals compares, with null strings counting as 0, so
        // beans that are equal also hash alike, which the HashSet de-duplication needs.
        final int prime = 31;
        int result = 1;
        result = prime * result + cycleTime;
        result = prime * result + ((implementClass == null) ? 0 : implementClass.hashCode());
        result = prime * result + ((interfaceClass == null) ? 0 : interfaceClass.hashCode());
        result = prime * result + ((jarName == null) ? 0 : jarName.hashCode());
        result = prime * result + maxFailCount;
        result = prime * result + ((taskName == null) ? 0 : taskName.hashCode());
        result = prime * result + useTimeout;
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    /**
     * equals
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain bean, even
        // with identical fields.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        HealingPluginConfigBean other = (HealingPluginConfigBean) obj;
        if (cycleTime != other.cycleTime)
        {
            return false;
        }
        // Null-safe string check: two nulls count as equal, and a null never equals a non-null
        // value; the same pattern repeats for each string field.
        if (implementClass == null)
        {
            if (other.implementClass != null)
            {
                return false;
            }
        }
        else if (!implementClass.equals(other.implementClass))
        {
            return false;
        }
        if (interfaceClass == null)
        {
            if (other.interfaceClass != null)
            {
                return false;
            }
        }
        else if (!interfaceClass.equals(other.interfaceClass))
        {
            return false;
        }
        if (jarName == null)
        {
            if (other.jarName != null)
            {
                return false;
            }
        }
        else if (!jarName.equals(other.jarName))
        {
            return false;
        }
        if (maxFailCount != other.maxFailCount)
        {
            return false;
        }
        if (taskName == null)
        {
            if (other.taskName != null)
            {
                return false;
            }
        }
        else if (!taskName.equals(other.taskName))
        {
            return false;
        }
        if (useTimeout != other.useTimeout)
        {
            return false;
        }
        if (version == null)
        {
            if (other.version != null)
            {
                return false;
            }
        }
        else if (!version.equals(other.version))
        {
            return false;
        }
        return true;
    }

    /**
     * toString
     */
    @Override
    public String toString()
    {
        return "PluginConfigBean [version=" + version + ", taskName=" + taskName + ", maxFailCount=" + maxFailCount + ", useTimeout=" + useTimeout + ", cycleTime=" + cycleTime
                + ", jarName=" + jarName + ", interfaceClass=" + interfaceClass + ", implementClass=" + implementClass + "]";
    }

    /**
     * 判断bean属性的合法性
     * 
     * @return true非法，false合法
     */
    public boolean isInvalidBean()
    {
        // Checks stop at the first failure; blank means null or only whitespace, as defined by the
        // private isEmpty below.
        if (isEmpty(taskName))
        {
            return true;
        }
        // All three numbers must be above zero; for example maxFailCount 3, useTimeout 0 and
        // cycleTime 10 is rejected here.
        if (!((this.maxFailCount > 0) && (this.useTimeout > 0) && (this.cycleTime > 0)))
        {
            return true;
        }
        if (isEmpty(this.interfaceClass))
        {
            return true;
        }
        if (isEmpty(this.implementClass))
        {
            return true;
        }
        if (isEmpty(this.jarName))
        {
            return true;
        }
        return false;
    }

    /**
     * 加载plugin实例
     * 
     * @return plugin实例Object
     */
    public Object loadPluginInstance()
    {
        // Null is the failure signal; HealingTaskManager logs the entry and moves on to the next
        // one.
        if (isInvalidBean())
        {
            LOG.warn("[pms] Failed to run isInvalidBean, pluginBean={}.", this);
            return null;
        }

        try
        {
            // The result is returned as a plain Object and the caller casts it, so this method
            // does not check the type against HealingPlugin.
            Class<?> pluginClass = Class.forName(implementClass.trim());
            // Needs an accessible no-argument constructor; an exception thrown inside the
            // constructor passes through and is caught by the generic handler below.
            return pluginClass.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            // Each handler only logs, then control falls through to the shared null return.
            LOG.error("[pms] ClassNotFoundException: ", e);
        }
        catch (InstantiationException e)
        {
            LOG.error("[pms] InstantiationException: ", e);
        }
        catch (IllegalAccessException e)
        {
            LOG.error("[pms] IllegalAccessException: ", e);
        }
        catch (Exception e)
        {
            LOG.error("[pms] Exception: ", e);
        }

        return null;
    }

    /**
     * Same blank test as HealingPlugin.isEmpty: a null or whitespace-only string counts as empty.
     */
    private static boolean isEmpty(String value)
    {
        if (null == value || value.trim().isEmpty())
        {
            return true;
        }
        return false;
    }

}
