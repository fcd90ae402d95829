/*
 * Two service states; toString prints each one's numeric code, so HEALTH shows as 0 and FAULT as
 * 1.
 */
package omm.tool.healing;

/**
 * 服务状态
 * 
 * 
 */
public enum ServiceStatus
{
    HEALTH(0), FAULT(1);

    private int status;

    private ServiceStatus(int status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.status);
    }
}
