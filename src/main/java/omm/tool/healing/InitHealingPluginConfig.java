/*
 * Eagerly created singleton that turns a plugin XML file into HealingPluginConfigBean objects. It
 * uses XStream with each entry element named healingPluginInfo, then removes duplicate beans.
 * readConfig returns null for an empty path or when the file cannot be read or parsed. Otherwise
 * it returns the de-duplicated list, whose order is no longer that of the file.
 */
package omm.tool.healing;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.wcc.framework.log.AppLogger;

/**
 * 读取修复组件xml
 * 
 * 
 */
public class InitHealingPluginConfig
{
    private static final AppLogger LOG = AppLogger.getInstance(InitHealingPluginConfig.class);

    private static final InitHealingPluginConfig PLUGIN_OBJ = new InitHealingPluginConfig();

    /**
     * 获取InitHealingPluginConfig实例
     * 
     * @return InitHealingPluginConfig实例
     */
    public static InitHealingPluginConfig getInstance()
    {
        return PLUGIN_OBJ;
    }

    /**
     * 读取修复组件配置
     * 
     * @param pluginFile
     *        修复组件文件
     * @return 修复组件配置信息bean
     */
    public List<HealingPluginConfigBean> readConfig(String pluginFile)
    {
        if (null == pluginFile || pluginFile.isEmpty())
        {
            return null;
        }

        List<HealingPluginConfigBean> pluginXmlList = readPluginXml(pluginFile);
        if (null == pluginXmlList)
        {
            LOG.warn("[pms] Failed to run initPluginXml().");
            return null;
        }

        pluginXmlList = repeatPluginHandle(pluginXmlList);
        LOG.info("[pms] pluginXmlList size={}.", pluginXmlList.size());

        return pluginXmlList;
    }

    private List<HealingPluginConfigBean> readPluginXml(String pluginFile)
    {
        XStream xstream = new XStream(new DomDriver());
        // Maps the healingPluginInfo element name to the bean class, so the XML can use that short
        // name.
        xstream.alias("healingPluginInfo", HealingPluginConfigBean.class);

        InputStream input = null;
        List<HealingPluginConfigBean> pluginList = null;

        try
        {
            input = new FileInputStream(new File(pluginFile));
            // The root must deserialize to a List; a parse error or any other root type is caught
            // below and leaves pluginList null.
            pluginList = (List<HealingPluginConfigBean>) xstream.fromXML(input);
        }
        catch (IOException e)
        {
            LOG.error("[pms] init HealingPlugin xml IOException.");
        }
        catch (Exception e)
        {
            LOG.error("[pms] init HealingPlugin xml Exception.", e);
        }
        finally
        {
            // The stream is closed in finally on both success and failure; a failed close is only
            // logged.
            if (null != input)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    LOG.error("[pms] IOException.");
                }
            }
        }
        return pluginList;
    }

    private List<HealingPluginConfigBean> repeatPluginHandle(List<HealingPluginConfigBean> xmlBeanList)
    {
        int checkBefore = xmlBeanList.size();
        // Duplicates are beans equal in all eight fields; three entries with two identical leave
        // two and trigger the warning. The HashSet does not keep file order.
        Set<HealingPluginConfigBean> hashSet = new HashSet<HealingPluginConfigBean>(xmlBeanList);
        xmlBeanList.clear();
        // Refills the same list object in place, so the caller gets the list XStream built.
        xmlBeanList.addAll(hashSet);
        if (hashSet.size() < checkBefore)
        {
            LOG.warn("[pms] There is repeat value in universal plugin file.");
        }

        return xmlBeanList;
    }
}
