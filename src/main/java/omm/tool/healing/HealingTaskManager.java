/*
 * Keeps a single registry of healing plugins and their failure counters, both keyed by task name.
 * startHealingTask reads the config through InitHealingPluginConfig and builds and registers one
 * plugin per valid entry. It then starts one HealingTask per plugin, converting seconds to
 * milliseconds. Those task threads read the plugin and read and write the counters through
 * getInstance, so registration must finish before they start.
 */
package omm.tool.healing;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.wcc.framework.log.AppLogger;
import org.wcc.framework.util.thread.ThreadImp;

/**
 * 监控任务管理类
 * 
 */
public class HealingTaskManager
{
    /**
     * Multiplier from configured seconds to ThreadImp milliseconds; for example cycleTime 10
     * becomes an interval of 10000.
     */
    public static final long ONE_SECOND = 1000;

    private static final AppLogger LOG = AppLogger.getInstance(HealingTaskManager.class);

    private static HealingTaskManager instance = null;

    private volatile Map<String, HealingPlugin> pluginMap = new ConcurrentHashMap<String, HealingPlugin>();

    /**
     * Set to 0 at registration and then updated by HealingTask threads and their end handlers.
     */
    private Map<String, Integer> failCountMap = new ConcurrentHashMap<String, Integer>();

    /**
     * 构造方法
     */
    private HealingTaskManager()
    {
    }

    /**
     * 获取HealingTaskManager实例
     * 
     * @return HealingTaskManager实例
     */
    public static synchronized HealingTaskManager getInstance()
    {
        // Lazy creation guarded by the synchronized static method, so every caller gets the same
        // instance.
        if (null != instance)
        {
            return instance;
        }
        instance = new HealingTaskManager();
        return instance;
    }

    /**
     * 获取失败次数
     * 
     * @param strTaskName
     *        任务名称
     * @return 失败次数
     */
    public Integer getFailCount(String strTaskName)
    {
        // A blank name returns null instead of a count; a name that was never registered also
        // gives null from the map.
        if (null == strTaskName || strTaskName.trim().isEmpty())
        {
            LOG.error("strTaskName is null");
            return null;
        }

        return failCountMap.get(strTaskName);
    }

    /**
     * 设置失败次数
     * 
     * @param strTaskName
     *        任务名称
     * @param value
     *        失败次数
     */
    public void setFailCount(String strTaskName, Integer value)
    {
        // No name check here; ConcurrentHashMap throws NullPointerException for a null key or
        // value.
        failCountMap.put(strTaskName, value);
    }

    /**
     * 获取HealingPlugin对象
     * 
     * @param strTaskName
     *        任务名称
     * @return 任务HealingPlugin
     */
    public synchronized HealingPlugin getHealingPlugin(String strTaskName)
    {
        if (null == strTaskName || strTaskName.trim().isEmpty())
        {
            LOG.error("strTaskName is null");
            return null;
        }

        return pluginMap.get(strTaskName);
    }

    /**
     * 启动修复任务
     * 
     * @param filePath
     *        配置文件
     * @return 是否启动成功
     */
    public synchronized boolean startHealingTask(String filePath)
    {
        // If reading the config fails, this returns false before any thread starts.
        if (!initHealingTask(filePath))
        {
            return false;
        }
        // The config can load while every entry is skipped as invalid, which leaves the map empty.
        if (pluginMap.isEmpty())
        {
            LOG.error("It is no HealingTask to start");
            return false;
        }
        for (HealingPlugin plugin : pluginMap.values())
        {
            if (null == plugin)
            {
                continue;
            }
            try
            {
                // useTimeout already includes cycleTime from initHealingTask, so both limits reach
                // ThreadImp in milliseconds.
                new HealingTask(plugin.getTaskName(), plugin.getUseTimeout() * ONE_SECOND, plugin.getCycleTime() * ONE_SECOND, ThreadImp.TimeOutMode.BreakOffAndStartAgain).start();
            }
            catch (Exception e)
            {
                LOG.error("Failed to startHealingTask, pluginName " + plugin.getTaskName(), e);
                // Stops at the first failed start; threads already started keep running.
                return false;
            }
        }
        return true;
    }

    /**
     * 注册任务
     * 
     * @param healingPluginImpl
     *        HealingPlugin
     * @return 是否注册成功
     */
    private synchronized boolean registerHealingTask(HealingPlugin healingPluginImpl)
    {
        if (healingPluginImpl.isInValid())
        {
            LOG.error("InValid healingPluginImpl:" + healingPluginImpl);
            return false;
        }
        // A later plugin with the same task name replaces the earlier one and resets its counter
        // to 0.
        pluginMap.put(healingPluginImpl.getTaskName(), healingPluginImpl);
        failCountMap.put(healingPluginImpl.getTaskName(), 0);
        LOG.warn("register healingPlugin：{} success.", healingPluginImpl.getTaskName());

        return true;
    }

    /**
     * 初始化修复任务
     * 
     * @param filePath
     *        配置文件
     * @return 是否启动成功
     */
    private synchronized boolean initHealingTask(String filePath)
    {
        if (null == filePath || filePath.trim().isEmpty())
        {
            LOG.warn("Failed to initHealingTask, filePath is null.");
            return false;
        }

        List<HealingPluginConfigBean> pluginXmlList = InitHealingPluginConfig.getInstance().readConfig(filePath);

        if (null == pluginXmlList || pluginXmlList.isEmpty())
        {
            return false;
        }

        HealingPlugin healingPlugin = null;

        for (HealingPluginConfigBean pluginXml : pluginXmlList)
        {
            if (null == pluginXml)
            {
                continue;
            }

            // Invalid beans are skipped without logging here; loadPluginInstance would reject them
            // anyway.
            if (pluginXml.isInvalidBean())
            {
                continue;
            }

            healingPlugin = (HealingPlugin) pluginXml.loadPluginInstance();
            if (null == healingPlugin)
            {
                LOG.warn("[pms] Failed to load this plugin={}.", pluginXml);
                continue;
            }

            // The timeout given to the plugin is the configured timeout plus the cycle: useTimeout
            // 5 and cycleTime 10 give 15, which becomes 15000 ms in startHealingTask.
            healingPlugin.init(pluginXml.getTaskName(), pluginXml.getMaxFailCount(), pluginXml.getUseTimeout() + pluginXml.getCycleTime(), pluginXml.getCycleTime());
            // The result is ignored, so the success line below prints even when registration
            // rejects the plugin.
            registerHealingTask(healingPlugin);

            LOG.warn("init healingPlugin：{} success.", healingPlugin.getTaskName());
        }

        // Returns true even if every entry was skipped; startHealingTask catches that case with
        // its empty-map check.
        return true;
    }
}
