/*
 * Renders ApprovalAuditTrail through Example.render with different binder classes and checks the
 * output markup, that no @@ label is left unresolved, and that a control field id is found among
 * the children of the same form.
 */
package org.prinevik.inno.plugins.plugin;

import static org.junit.Assert.*;

import java.util.HashMap;
import org.junit.Test;
import org.prinevik.apps.form.model.Form;
import org.prinevik.apps.form.model.FormData;
import org.prinevik.inno.plugins.Example;

public class ApprovalAuditTrailTest {

    @Test
    public void rendersByOptionsBinder() throws Exception {
        // The remark "<b>" checks that HTML in the trail comes out escaped.
        String shown = Example.render("org.prinevik.inno.plugins.option.ShowAuditTrailOption", "[{\"name\":\"Ali\",\"status\":\"REJECTED\",\"remark\":\"<b>\",\"date\":\"2026-12-01T09:30:00Z\"}]");
        // 09:30Z appears as 5:30 PM, eight hours later, which matches the Asia/Kuala_Lumpur zone
        // that Example registers.
        assertTrue(shown.contains("<i class=\"fa fa-times\"></i> REJECTED Ali 01-Dec-2026 5:30 PM <i class=\"fa fa-comment\"></i> &lt;b&gt;</li>"));
        assertFalse(shown.contains("<script"));
        String recorded = Example.render("org.prinevik.inno.plugins.option.RecordDataOption", "");
        // The data attributes carry the request field names from reqStatus and reqRemark.
        assertTrue(recorded.contains("data-status=\"status\" data-remark=\"remark\""));
        assertFalse(recorded.contains("<li"));
        String plain = Example.render("org.prinevik.apps.form.model.FormBinder", "[]");
        assertFalse(plain.contains("<li") || plain.contains("<script"));
        // Without a binder or form data, the output must still contain something hidden.
        assertTrue(new ApprovalAuditTrail().renderTemplate(new FormData(), new HashMap<>()).contains("hidden"));
    }

    @Test
    public void configurationHasEveryLabel() {
        // Any @@key@@ left in the text means a label was not replaced from the message bundle.
        assertFalse(new ApprovalAuditTrail().getPropertyOptions().contains("@@"));
    }

    @Test
    public void controlFieldResolvesInTheSameForm() {
        Form form = new Form();
        ApprovalAuditTrail element = new ApprovalAuditTrail();
        ApprovalAuditTrail control = new ApprovalAuditTrail();
        control.setProperty("id", "status");
        element.setProperty("controlField", "status");
        // Both elements must share one Form, because FormUtil.findElement searches only the direct
        // children of the root form.
        form.addChild(element);
        form.addChild(control);
        assertSame(control, element.getControlElement(new FormData()));
    }
}
