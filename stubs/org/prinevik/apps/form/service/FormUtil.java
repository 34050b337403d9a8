// Stands in for the host platform.
package org.prinevik.apps.form.service;

import freemarker.template.Configuration;
import java.io.StringWriter;
import java.util.Map;
import org.prinevik.apps.form.model.Element;
import org.prinevik.apps.form.model.Form;
import org.prinevik.apps.form.model.FormData;

public class FormUtil {

    public static Form findRootForm(Element element) {
        while (element.getParent() != null) {
            element = element.getParent();
        }
        return element instanceof Form ? (Form) element : null;
    }

    public static Element findElement(String id, Form form, FormData formData) {
        return form == null ? null : form.getChildren().stream().filter(e -> id.equals(e.getPropertyString("id"))).findFirst().orElse(null);
    }

    public static String getElementParameterName(Element element) {
        return element.getPropertyString("id");
    }

    public static String getElementPropertyValue(Element element, FormData formData) {
        return formData.get(getElementParameterName(element));
    }

    public static void setAjaxOptionsElementProperties(Element element, FormData formData) {
        element.setProperty("binderClass", element.getOptionsBinder().getClassName());
    }

    public static String generateElementHtml(Element element, FormData formData, String template, Map dataModel) {
        dataModel.put("elementParamName", getElementParameterName(element));
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_34);
        configuration.setClassForTemplateLoading(element.getClass(), "/templates");
        StringWriter html = new StringWriter();
        try {
            configuration.getTemplate(template).process(dataModel, html);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return html.toString();
    }
}
