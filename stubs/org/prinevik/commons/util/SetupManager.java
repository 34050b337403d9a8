// Stands in for the host platform.
package org.prinevik.commons.util;

import java.util.HashMap;

public class SetupManager extends HashMap<String, String> {

    public String getSettingValue(String name) {
        return get(name);
    }
}
