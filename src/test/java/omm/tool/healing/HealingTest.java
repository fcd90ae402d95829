/*
 * Tests the healing task manager end to end, with every task run by ProbePlugin. The class setup
 * writes XML plugin configs to a temp directory and checks that a missing file and one whose
 * entries are all invalid are refused. It then starts one config whose tasks answer fault or
 * health, throw, or hang. The tests share those running tasks and only observe them, through
 * ProbePlugin's static maps and the manager's fail counts, so they poll with deadlines instead of
 * driving the tasks.
 */
package omm.tool.healing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class HealingTest
{
    private static final String PLUGIN = ProbePlugin.class.getName();

    /**
     * Entries that initHealingTask skips.
     */
    private static final String SKIPPED = entry(" ", 2, 1, 1, "p.jar", "i", PLUGIN)
        + entry("skipped-limit", 0, 1, 1, "p.jar", "i", PLUGIN)
        + entry("skipped-jar", 2, 1, 1, null, "i", PLUGIN)
        + entry("skipped-interface", 2, 1, 1, "p.jar", null, PLUGIN)
        + entry("skipped-implement", 2, 1, 1, "p.jar", "i", null)
        + entry("skipped-class", 2, 1, 1, "p.jar", "i", "omm.tool.healing.NoSuchPlugin");

    /**
     * Path of the started config, read again by
     * readConfigDropsDuplicatesAndStartSkipsInvalidEntries.
     */
    private static String config;

    private static final HealingTaskManager manager = HealingTaskManager.getInstance();

    /**
     * The manager is a singleton whose started tasks run on, so its refusals are tried before the
     * one start that succeeds.
     */
    @BeforeClass
    public static void startFromConfig() throws Exception
    {
        File dir = Files.createTempDirectory("omm-healing").toFile();
        // A file that does not exist is refused.
        assertFalse(manager.startHealingTask(new File(dir, "missing.xml").getPath()));
        // A file is also refused when none of its entries is usable.
        assertFalse(manager.startHealingTask(write(dir, "skipped.xml", SKIPPED)));

        String health = entry("health", 2, 1, 1, "p.jar", "i", PLUGIN);
        // The entries are fault, health twice, throws, slow, then the six invalid ones; slow has
        // useTimeout 3 and the others 1, and all of them have maxFailCount 2 and cycleTime 1.
        config = write(dir, "healing.xml", entry("fault", 2, 1, 1, "p.jar", "i", PLUGIN) + health + health
            + entry("throws", 2, 1, 1, "p.jar", "i", PLUGIN) + entry("slow", 2, 3, 1, "p.jar", "i", PLUGIN) + SKIPPED);
        assertTrue(manager.startHealingTask(config));
    }

    @Test
    public void faultIsRecordedAndRecoveredAfterMaxFailCountProbes() throws Exception
    {
        // Recoveries may already have run before this test starts, so it waits up to 10 s for one
        // more.
        int recoveries = ProbePlugin.count(ProbePlugin.RECOVERIES, "fault").get();
        long deadline = System.currentTimeMillis() + 10000;
        while (ProbePlugin.count(ProbePlugin.RECOVERIES, "fault").get() == recoveries && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(50);
        }
        // The next probe comes a cycle (1 s) after the recovery.
        Thread.sleep(200);
        // Traced for maxFailCount 2: the first FAULT probe sets the count to 1 and the second to
        // 2, which triggers recovery with 2 probes counted and puts the count back to 0.
        assertEquals(0, manager.getFailCount("fault").intValue());
        assertEquals(ServiceStatus.FAULT, ProbePlugin.RECORDED.get("fault"));
        assertEquals(2, ProbePlugin.PROBES_AT_RECOVERY.get("fault").intValue());
    }

    @Test
    public void healthKeepsTheCountAtZero() throws Exception
    {
        // Three and a half cycles of 1 s leave room for at least three probes.
        Thread.sleep(3500);
        assertTrue(ProbePlugin.count(ProbePlugin.PROBES, "health").get() >= 3);
        assertEquals(0, manager.getFailCount("health").intValue());
        // No entry here means recovery was not called for health.
        assertNull(ProbePlugin.PROBES_AT_RECOVERY.get("health"));
    }

    @Test
    public void aThrowingProbeCountsAsAFailure() throws Exception
    {
        long deadline = System.currentTimeMillis() + 10000;
        while (!ProbePlugin.PROBES_AT_RECOVERY.containsKey("throws") && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(50);
        }
        // Two probes before recovery, as for fault, shows that the thrown exception counted like a
        // FAULT answer.
        assertEquals(Integer.valueOf(2), ProbePlugin.PROBES_AT_RECOVERY.get("throws"));
    }

    @Test
    public void aProbeOutlastingItsTimeoutCountsAsAFailure() throws Exception
    {
        // useTimeout 3 plus cycleTime 1 gives a timeout of 4 s; a second one would come at 9 s.
        long deadline = System.currentTimeMillis() + 8000;
        // Waits up to 8 s, inside the window before a second timeout, for the first one.
        while (manager.getFailCount("slow").intValue() == 0 && System.currentTimeMillis() < deadline)
        {
            Thread.sleep(50);
        }
        assertEquals(1, manager.getFailCount("slow").intValue());
        // Still false means the probe thread stays blocked despite the interrupt from its timeout.
        assertFalse(ProbePlugin.slowReturned);
        // Lets the blocked probe thread finish.
        ProbePlugin.SLOW_RELEASE.countDown();
    }

    @Test
    public void readConfigDropsDuplicatesAndStartSkipsInvalidEntries()
    {
        // Eleven entries, of which the two health entries are equal in every field.
        assertEquals(10, InitHealingPluginConfig.getInstance().readConfig(config).size());
        for (String name : new String[] {"skipped-limit", "skipped-jar", "skipped-interface", "skipped-implement", "skipped-class"})
        {
            assertNull(name, manager.getHealingPlugin(name));
        }
        assertEquals("health", manager.getHealingPlugin("health").getTaskName());
    }

    /**
     * Builds one healingPluginInfo element; a null jar, interface or implement class leaves that
     * element out entirely, which is how three of the skipped entries lack them.
     */
    private static String entry(String taskName, int maxFailCount, int useTimeout, int cycleTime, String jarName,
        String interfaceClass, String implementClass)
    {
        return "<healingPluginInfo><version>1.0</version><taskName>" + taskName + "</taskName><maxFailCount>" + maxFailCount
            + "</maxFailCount><useTimeout>" + useTimeout + "</useTimeout><cycleTime>" + cycleTime + "</cycleTime>"
            + (jarName == null ? "" : "<jarName>" + jarName + "</jarName>")
            + (interfaceClass == null ? "" : "<interfaceClass>" + interfaceClass + "</interfaceClass>")
            + (implementClass == null ? "" : "<implementClass>" + implementClass + "</implementClass>") + "</healingPluginInfo>\n";
    }

    private static String write(File dir, String name, String entries) throws Exception
    {
        File file = new File(dir, name);
        // Wraps the entries in a list root element and writes them as UTF-8.
        Files.write(file.toPath(), ("<list>\n" + entries + "</list>\n").getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
