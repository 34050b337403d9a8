// Stands in for the host platform.
package org.prinevik.apps.form.model;

import java.util.HashMap;

public class FormBinder extends HashMap<String, String> {

    public String getPropertyString(String name) {
        return getOrDefault(name, "");
    }

    public String getClassName() {
        return getClass().getName();
    }
}
