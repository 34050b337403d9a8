// Stands in for the host platform.
package org.prinevik.apps.form.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Element {

    private final Map<String, String> properties = new HashMap<>();
    private final List<Element> children = new ArrayList<>();
    private Element parent;
    private FormBinder optionsBinder;

    public String getPropertyString(String name) {
        return properties.getOrDefault(name, "");
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Element getParent() {
        return parent;
    }

    public List<Element> getChildren() {
        return children;
    }

    public void addChild(Element child) {
        child.parent = this;
        children.add(child);
    }

    public FormBinder getOptionsBinder() {
        return optionsBinder;
    }

    public void setOptionsBinder(FormBinder optionsBinder) {
        this.optionsBinder = optionsBinder;
    }
}
