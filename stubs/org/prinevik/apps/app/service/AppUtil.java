// Stands in for the host platform.
package org.prinevik.apps.app.service;

import freemarker.template.utility.StringUtil;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.springframework.context.support.StaticApplicationContext;

public class AppUtil {

    private static final StaticApplicationContext APPLICATION_CONTEXT = new StaticApplicationContext();

    public static StaticApplicationContext getApplicationContext() {
        return APPLICATION_CONTEXT;
    }

    public static String readPluginResource(String className, String path, Object[] args, boolean flag, String messagePath) {
        try (InputStream in = Class.forName(className).getResourceAsStream(path)) {
            ResourceBundle messages = ResourceBundle.getBundle(messagePath);
            return Pattern.compile("@@(.+?)@@").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .replaceAll(key -> Matcher.quoteReplacement(messages.getString(key.group(1))));
        } catch (Exception e) {
            return null;
        }
    }

    public static String processHashVariable(String content, Object assignment, String escapeFormat, Map replaceMap) {
        Map<String, String> currentUser = APPLICATION_CONTEXT.getBean("currentUser", Map.class);
        return Pattern.compile("#currentUser\\.(\\w+)#").matcher(content).replaceAll(field -> {
            String value = currentUser.getOrDefault(field.group(1), "");
            return Matcher.quoteReplacement("html".equals(escapeFormat) ? StringUtil.XHTMLEnc(value) : value);
        });
    }
}
