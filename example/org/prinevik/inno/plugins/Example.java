// Plays the host platform's part.
package org.prinevik.inno.plugins;

import java.util.HashMap;
import java.util.Map;
import org.prinevik.apps.app.service.AppUtil;
import org.prinevik.apps.form.model.FormBinder;
import org.prinevik.apps.form.model.FormData;
import org.prinevik.commons.util.SetupManager;
import org.prinevik.inno.plugins.plugin.ApprovalAuditTrail;

/**
 * Builds a sample form around an ApprovalAuditTrail element, registering the platform beans it
 * reads once when the class loads.
 */
public class Example {

    static {
        // Runs once per class load, so every render call finds both beans on the shared static
        // context.
        SetupManager setupManager = new SetupManager();
        setupManager.put("systemTimeZone", "Asia/Kuala_Lumpur");
        AppUtil.getApplicationContext().getBeanFactory().registerSingleton("setupManager", setupManager);
        // AppUtil.processHashVariable reads this map to fill tokens such as
        // #currentUser.firstName#.
        AppUtil.getApplicationContext().getBeanFactory().registerSingleton("currentUser", Map.of("firstName", "Aisyah", "lastName", "Rahman"));
    }

    public static String render(String optionsBinderClass, String trail) throws Exception {
        // The named class must be a FormBinder with a public no-argument constructor, or this
        // throws.
        FormBinder optionsBinder = (FormBinder) Class.forName(optionsBinderClass).getConstructor().newInstance();
        // reqStatus and reqRemark hold the request field names, which match the select and
        // textarea names written below.
        optionsBinder.putAll(Map.of("reqStatus", "status", "reqRemark", "remark", "iconTick", "fa fa-check",
                "iconCross", "fa fa-times", "iconReply", "fa fa-reply", "iconMessage", "fa fa-comment"));
        ApprovalAuditTrail element = new ApprovalAuditTrail();
        // FormUtil uses the id as the parameter name, so it must equal the key the trail is stored
        // under below.
        element.setProperty("id", "approval");
        element.setOptionsBinder(optionsBinder);
        FormData formData = new FormData();
        formData.put("approval", trail);
        return "<form>\n<select name=\"status\"><option>Approved</option><option>Rejected</option><option>Returned</option></select>\n"
                + "<textarea name=\"remark\"></textarea>\n<button>Submit</button>\n" + element.renderTemplate(formData, new HashMap<>()) + "</form>";
    }

    public static void main(String[] args) throws Exception {
        // args[0] is required; when no trail argument is given, an empty string is passed.
        System.out.println(render(args[0], args.length > 1 ? args[1] : ""));
    }
}
