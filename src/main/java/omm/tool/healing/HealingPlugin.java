package omm.tool.healing;

/**
 * 监控任务抽象类
 * 
 */
public abstract class HealingPlugin implements IHealingPlugin
{
    public static final String MAX_FAIL_COUNT = "maxFailCount";

    public static final String USETIMEOUT = "useTimeout";

    public static final String CYCLETIME = "cycleTime";

    private String taskName;

    /**
     * All limits default to 0, so a plugin made with the no-argument constructor fails isInValid()
     * until init() sets a name and positive values.
     */
    private int maxFailCount = 0;

    private int useTimeout = 0;

    private int cycleTime = 0;

    /**
     * 构造方法
     */
    public HealingPlugin()
    {
    }

    /**
     * 构造方法
     * 
     * @param iMaxFailCount
     *        最大失败次数
     * @param iUseTimeout
     *        超时时间
     * @param iCycleTime
     *        间隔时间
     */
    public HealingPlugin(int iMaxFailCount, int iUseTimeout, int iCycleTime)
    {
        // Leaves the task name unset, so the plugin stays invalid until setTaskName or init
        // supplies one.
        maxFailCount = iMaxFailCount;
        useTimeout = iUseTimeout;
        cycleTime = iCycleTime;
    }

    /**
     * 构造方法
     * 
     * @param strTaskName
     *        任务名称
     * @param iMaxFailCount
     *        最大失败次数
     * @param iUseTimeout
     *        超时时间
     * @param iCycleTime
     *        间隔时间
     */
    public HealingPlugin(String strTaskName, int iMaxFailCount, int iUseTimeout, int iCycleTime)
    {
        init(strTaskName, iMaxFailCount, iUseTimeout, iCycleTime);
    }

    /**
     * 初始化HealingPlugin
     * 
     * @param strTaskName
     *        任务名称
     * @param iMaxFailCount
     *        最大失败次数
     * @param iUseTimeout
     *        超时时间
     * @param iCycleTime
     *        间隔时间
     */
    public void init(String strTaskName, int iMaxFailCount, int iUseTimeout, int iCycleTime)
    {
        // The task name is also the thread name and the key in HealingTaskManager, so it must be
        // unique per plugin.
        taskName = strTaskName;
        maxFailCount = iMaxFailCount;
        useTimeout = iUseTimeout;
        cycleTime = iCycleTime;
    }

    /**
     * 获取任务名称
     * 
     * @return 任务名称
     */
    public String getTaskName()
    {
        return taskName;
    }

    /**
     * 设置任务名称
     * 
     * @param taskName
     *        任务名称
     */
    public void setTaskName(String taskName)
    {
        this.taskName = taskName;
    }

    /**
     * 获取最大失败次数
     * 
     * @return 最大失败次数
     */
    public int getMaxFailCount()
    {
        return maxFailCount;
    }

    /**
     * 设置最大失败次数
     * 
     * @param maxFailCount
     *        最大失败次数
     */
    public void setMaxFailCount(int maxFailCount)
    {
        this.maxFailCount = maxFailCount;
    }

    /**
     * 获取超时时间
     * 
     * @return 超时时间
     */
    public int getUseTimeout()
    {
        return useTimeout;
    }

    /**
     * 设置超时时间
     * 
     * @param useTimeout
     *        超时时间
     */
    public void setUseTimeout(int useTimeout)
    {
        this.useTimeout = useTimeout;
    }

    /**
     * 获取间隔时间
     * 
     * @return 间隔时间
     */
    public int getCycleTime()
    {
        return cycleTime;
    }

    /**
     * 设置间隔时间
     * 
     * @param cycleTime
     *        间隔时间
     */
    public void setCycleTime(int cycleTime)
    {
        this.cycleTime = cycleTime;
    }

    /**
     * HealingPlugin合法性判断
     * 
     * @return 合法性判断结果
     */
    public boolean isInValid()
    {
        // True means invalid. A blank name or any limit of 0 or below blocks registration in
        // HealingTaskManager.
        return isEmpty(taskName) || maxFailCount <= 0 || useTimeout <= 0 || cycleTime <= 0;
    }

    /**
     * 字符串空判断
     * 
     * @param value
     *        判断字符串
     * @return 判断结果
     */
    public static boolean isEmpty(String value)
    {
        // A whitespace-only string counts as empty.
        if (null == value || value.trim().isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * 显示HealingPlugin
     */
    @Override
    public String toString()
    {
        return "HealingPlugin [taskName=" + taskName + ", maxFailCount=" + maxFailCount + ", useTimeout=" + useTimeout + ", cycleTime=" + cycleTime + "]";
    }

}
