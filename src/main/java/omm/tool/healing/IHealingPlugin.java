package omm.tool.healing;

/**
 * 服务修复plugin接口
 * 
 * 
 */
public interface IHealingPlugin
{
    /**
     * 获取服务的状态，是否健康
     * 
     * @return 服务状态
     */
    public ServiceStatus getServiceStatus();

    /**
     * 记录服务的信息，用于后期分析原因
     * 
     * @param status
     *        服务状态
     * @return 记录结果
     */
    public boolean recordServiceInfo(ServiceStatus status);

    /**
     * 修复服务状态
     * 
     * @return 修复结果
     */
    public boolean recoveryServices();

}
