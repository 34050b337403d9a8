/*
 * Renders a form-builder palette element that shows an approval audit trail through the
 * ApprovalAuditTrail.ftl template. renderTemplate turns the options binder's class name into a
 * short mode flag, sets up AJAX options from a control field, and fills the data model before
 * generating HTML. The data model gets the system time zone, the current user's full name, the
 * binder's status, remark and icon settings, the display date format and the element's stored
 * value. getControlElement keeps the resolved control field element in an instance field, so later
 * calls on the same instance reuse the first successful lookup.
 */
package org.prinevik.inno.plugins.plugin;

import java.util.Map;

import org.prinevik.apps.app.service.AppUtil;
import org.prinevik.apps.form.model.Element;
import org.prinevik.apps.form.model.Form;
import org.prinevik.apps.form.model.FormBinder;
import org.prinevik.apps.form.model.FormBuilderPaletteElement;
import org.prinevik.apps.form.model.FormData;
import org.prinevik.apps.form.service.FormUtil;
import org.prinevik.commons.util.SetupManager;

public class ApprovalAuditTrail extends Element implements FormBuilderPaletteElement {

    /**
     * Set only by getControlElement; it stays null while controlField is blank or no matching
     * element is found, so the lookup is tried again on each call.
     */
    private Element controlElement;

    @Override
    public String getFormBuilderTemplate() {
        return "<label class='label'>Approval Audit Trail</label>";
    }

    @Override
    public String getClassName() {
        return getClass().getName();
    }

    @Override
    public String getLabel() {
        return "Approval Audit Trail";
    }

    @Override
    public String getPropertyOptions() {
        return AppUtil.readPluginResource(getClass().getName(), "/properties/plugin/ApprovalAuditTrail.json", null, true, "message/plugin/ApprovalAuditTrail");
    }

    @Override
    public String getDescription() {
        return "Approval Audit Trail Element";
    }

    @Override
    public String getName() {
        return "Approval Audit Trail";
    }

    @Override
    public String getVersion() {
        return "1.0.1";
    }

    @Override
    public String getFormBuilderCategory() {
        return "Custom";
    }

    @Override
    public int getFormBuilderPosition() {
        return 100;
    }

    @Override
    public String getFormBuilderIcon() {
        return null;
    }

    @Override
    public String renderTemplate(FormData formData, Map dataModel) {
        String template = "ApprovalAuditTrail.ftl";
        // Fully qualified class names that the options binder's class name is compared against to
        // pick the template's mode.
        String both = "org.prinevik.inno.plugins.option.BothOption";
        String recordData = "org.prinevik.inno.plugins.option.RecordDataOption";
        String showAuditTrail = "org.prinevik.inno.plugins.option.ShowAuditTrailOption";

        // Without an options binder, an empty one stands in, so no binder class matches below.
        FormBinder optionsBinder = getOptionsBinder() != null ? getOptionsBinder() : new FormBinder();
        String oBClass = optionsBinder.getClassName();
        // For example, a binder of class org.prinevik.inno.plugins.option.RecordDataOption puts
        // "RecordData"; any other class leaves oBClass out of the data model.
        if (oBClass.equals(recordData)) {
            dataModel.put("oBClass", "RecordData");
        } else if (oBClass.equals(showAuditTrail)) {
            dataModel.put("oBClass", "ShowAuditTrail");
        } else if (oBClass.equals(both)) {
            dataModel.put("oBClass", "Both");
        }

        // Runs before generateElementHtml so that controlFieldParamName and the AJAX option
        // properties are already set on this element when the HTML is built.
        dynamicOptions(formData);

        SetupManager setupManager = (SetupManager) AppUtil.getApplicationContext().getBean("setupManager");

        // A missing or empty setting becomes "", so the template always gets a string for
        // timeZone.
        String systemTimeZone = setupManager.getSettingValue("systemTimeZone") != null && !setupManager.getSettingValue("systemTimeZone").isEmpty() ? setupManager.getSettingValue("systemTimeZone") : "";
        dataModel.put("timeZone", systemTimeZone);
        String value = FormUtil.getElementPropertyValue(this, formData);
        // Resolves to the user's first and last name joined by a space, escaped for HTML.
        String curUserFullName = AppUtil.processHashVariable("#currentUser.firstName# #currentUser.lastName#", null, "html", null);
        // Each binder setting falls back to "" when it is absent or empty; with no options binder
        // configured, all six values are "".
        String reqStatus = optionsBinder.getPropertyString("reqStatus") != null && !optionsBinder.getPropertyString("reqStatus").isEmpty() ? optionsBinder.getPropertyString("reqStatus") : "";
        String reqRemark = optionsBinder.getPropertyString("reqRemark") != null && !optionsBinder.getPropertyString("reqRemark").isEmpty() ? optionsBinder.getPropertyString("reqRemark") : "";
        String iconMessage = optionsBinder.getPropertyString("iconMessage") != null && !optionsBinder.getPropertyString("iconMessage").isEmpty() ? optionsBinder.getPropertyString("iconMessage") : "";
        String iconTick = optionsBinder.getPropertyString("iconTick") != null && !optionsBinder.getPropertyString("iconTick").isEmpty() ? optionsBinder.getPropertyString("iconTick") : "";
        String iconCross = optionsBinder.getPropertyString("iconCross") != null && !optionsBinder.getPropertyString("iconCross").isEmpty() ? optionsBinder.getPropertyString("iconCross") : "";
        String iconReply = optionsBinder.getPropertyString("iconReply") != null && !optionsBinder.getPropertyString("iconReply").isEmpty() ? optionsBinder.getPropertyString("iconReply") : "";
        // Read from this element's own properties, not the binder, and defaults to the pattern
        // DD-MMM-YYYY h:mm A when unset.
        String viewFormat = getPropertyString("viewFormat") != null && !getPropertyString("viewFormat").isEmpty() ? getPropertyString("viewFormat") : "DD-MMM-YYYY h:mm A";

        dataModel.put("curUserFullName", curUserFullName);
        dataModel.put("reqStatus", reqStatus);
        dataModel.put("reqRemark", reqRemark);
        dataModel.put("iconMessage", iconMessage);
        dataModel.put("iconTick", iconTick);
        dataModel.put("iconCross", iconCross);
        dataModel.put("iconReply", iconReply);
        dataModel.put("viewFormat", viewFormat);
        dataModel.put("value", value);

        return FormUtil.generateElementHtml(this, formData, template, dataModel);
    }

    /**
     * Does nothing unless a control element resolves; otherwise it records that element's request
     * parameter name under controlFieldParamName, then lets FormUtil set the AJAX option
     * properties.
     */
    protected void dynamicOptions(FormData formData) {
        if (getControlElement(formData) != null) {
            setProperty("controlFieldParamName", FormUtil.getElementParameterName(getControlElement(formData)));
            FormUtil.setAjaxOptionsElementProperties(this, formData);
        }
    }

    public Element getControlElement(FormData formData) {
        // Searches from the root form only when nothing is cached and controlField is non-empty; a
        // null result is not cached, so the next call searches again.
        if (controlElement == null && getPropertyString("controlField") != null && !getPropertyString("controlField").isEmpty()) {
            Form form = FormUtil.findRootForm(this);
            controlElement = FormUtil.findElement(getPropertyString("controlField"), form, formData);
        }
        return controlElement;
    }
}
