/*
 * A HealingPlugin whose probe answer depends on its task name. It records each probe, status
 * record and recovery in static concurrent maps keyed by task name. Every instance shares these
 * maps, so the test class reads them while the manager's threads write them.
 */
package omm.tool.healing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test plugin whose probe answers by its task name: "fault", "health", "throws", or "slow", which
 * blocks until SLOW_RELEASE opens, whatever interrupts it.
 */
public class ProbePlugin extends HealingPlugin
{
    static final Map<String, AtomicInteger> PROBES = new ConcurrentHashMap<String, AtomicInteger>();

    static final Map<String, AtomicInteger> RECOVERIES = new ConcurrentHashMap<String, AtomicInteger>();

    /**
     * Keeps the probe count from the first recovery only, because putIfAbsent leaves later
     * recoveries out.
     */
    static final Map<String, Integer> PROBES_AT_RECOVERY = new ConcurrentHashMap<String, Integer>();

    static final Map<String, ServiceStatus> RECORDED = new ConcurrentHashMap<String, ServiceStatus>();

    static final CountDownLatch SLOW_RELEASE = new CountDownLatch(1);

    /**
     * volatile so the test thread sees the write made on the probe thread.
     */
    static volatile boolean slowReturned = false;

    @Override
    public ServiceStatus getServiceStatus()
    {
        // Counted before answering, so a probe that throws or blocks is still counted.
        count(PROBES, getTaskName()).incrementAndGet();
        if ("fault".equals(getTaskName()))
        {
            return ServiceStatus.FAULT;
        }
        if ("throws".equals(getTaskName()))
        {
            throw new IllegalStateException("probe failed");
        }
        if ("slow".equals(getTaskName()))
        {
            // Re-checks the latch after each interrupt, so only a countDown on SLOW_RELEASE ends
            // the wait.
            while (SLOW_RELEASE.getCount() > 0)
            {
                try
                {
                    SLOW_RELEASE.await();
                }
                catch (InterruptedException e)
                {
                    // keeps blocking
                }
            }
            slowReturned = true;
        }
        // Any other task name, and slow once released, answers HEALTH.
        return ServiceStatus.HEALTH;
    }

    @Override
    public boolean recordServiceInfo(ServiceStatus status)
    {
        RECORDED.put(getTaskName(), status);
        return true;
    }

    @Override
    public boolean recoveryServices()
    {
        PROBES_AT_RECOVERY.putIfAbsent(getTaskName(), count(PROBES, getTaskName()).get());
        count(RECOVERIES, getTaskName()).incrementAndGet();
        return true;
    }

    static AtomicInteger count(Map<String, AtomicInteger> counts, String taskName)
    {
        // putIfAbsent keeps the first counter stored, so two threads asking for a new name at once
        // both get the same counter.
        counts.putIfAbsent(taskName, new AtomicInteger());
        return counts.get(taskName);
    }
}
