// Stands in for the host platform.
package org.prinevik.apps.form.model;

import java.util.Map;

public interface FormBuilderPaletteElement {

    String getFormBuilderTemplate();
    String getClassName();
    String getLabel();
    String getPropertyOptions();
    String getDescription();
    String getName();
    String getVersion();
    String getFormBuilderCategory();
    int getFormBuilderPosition();
    String getFormBuilderIcon();
    String renderTemplate(FormData formData, Map dataModel);
}
