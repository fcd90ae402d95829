/*
 * Runs a repeating ThreadImp routine for one registered plugin. The thread name is the task name,
 * which it also uses as the key into HealingTaskManager's plugin and fail-count maps. Each run
 * either checks health and updates the counter, or, once the counter reaches maxFailCount, records
 * FAULT and tries recovery. The whole process exits if recovery fails or throws. A run that ends
 * through end adds one failure before ThreadImp's own handling.
 */
package omm.tool.healing;

import org.wcc.framework.log.AppLogger;
import org.wcc.framework.util.thread.ThreadImp;

/**
 * 修复任务类，继承自定时任务实现类
 * 
 * 
 */
public class HealingTask extends ThreadImp
{
    private static final AppLogger LOG = AppLogger.getInstance(HealingTask.class);

    /**
     * 构造方法
     * 
     * @param strThreadName
     *        线程名称
     * @param iTimeout
     *        时间
     * @param iInterval
     *        工作间隔
     * @param timeOutMode
     *        超时
     */
    public HealingTask(String strThreadName, long iTimeout, long iInterval,
        TimeOutMode timeOutMode)
    {
        super(strThreadName, iTimeout, iInterval, timeOutMode);
    }

    /**
     * 定时任务，判断服务状态，根据状态修复服务，并记录失败次数
     * 
     */
    @Override
    protected void routine() throws Throwable
    {
        // The name was set to the task name by HealingTaskManager, so these lookups find this
        // task's plugin and counter.
        HealingPlugin healingPlugin = HealingTaskManager.getInstance().getHealingPlugin(this.getName());
        int failCount = HealingTaskManager.getInstance().getFailCount(this.getName());
        // With maxFailCount 3, runs seeing counts 0, 1 and 2 check health; a run that sees 3
        // records FAULT and attempts recovery.
        if (failCount >= healingPlugin.getMaxFailCount())
        {
            try
            {
                healingPlugin.recordServiceInfo(ServiceStatus.FAULT);
                if (!healingPlugin.recoveryServices())
                {
                    LOG.error("[pms] Self-healing {} Server failed.", healingPlugin.getTaskName());
                    // System.exit stops the whole JVM with status 0, and with it every other
                    // healing task.
                    System.exit(0);
                }
            }
            catch (Exception e)
            {
                LOG.error("[pms] Failed to restartService" + healingPlugin.getTaskName(), e);
                System.exit(0);
            }
            // Reached only after a successful recovery; resetting to 0 makes the next run check
            // health again.
            HealingTaskManager.getInstance().setFailCount(this.getName(), 0);
        }
        else
        {
            ServiceStatus serviceStatus = ServiceStatus.FAULT;
            try
            {
                serviceStatus = healingPlugin.getServiceStatus();
                if (serviceStatus.equals(ServiceStatus.HEALTH))
                {
                    HealingTaskManager.getInstance().setFailCount(this.getName(), 0);
                    LOG.warn("{} Service is health,failCount:{}", healingPlugin.getTaskName(), 0);
                }
                else
                {
                    HealingTaskManager.getInstance().setFailCount(this.getName(), failCount + 1);
                    LOG.error("{} Service is abnormal,failCount:{}", healingPlugin.getTaskName(), failCount + 1);
                }
            }
            catch (Exception e)
            {
                // A health check that throws counts as one failure, the same as a non-HEALTH
                // result.
                HealingTaskManager.getInstance().setFailCount(this.getName(), failCount + 1);
                LOG.error("Failed to getServiceStatus" + healingPlugin.getTaskName(), e);
            }
        }
    }

    /**
     * 定时任务超时
     * 
     */
    @Override
    protected void end()
    {
        int failCount = HealingTaskManager.getInstance().getFailCount(this.getName());
        // Counts the timed-out run as a failure, so repeated timeouts can also reach maxFailCount
        // and trigger recovery.
        HealingTaskManager.getInstance().setFailCount(this.getName(), failCount + 1);
        LOG.error("It is timeout to getServiceStatus,taskName:{},failCount:{}", this.getName(), failCount + 1);
        super.end();
    }
}
