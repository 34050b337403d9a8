<#ftl output_format="HTML">
<#if timeZone?has_content><#setting time_zone=timeZone></#if>
<#assign format = viewFormat?replace("YYYY", "yyyy")?replace("DD", "dd")?replace("A", "a")>
<input type="hidden" id="${elementParamName}" name="${elementParamName}" value="${value!}">
<#if oBClass! == "ShowAuditTrail" || oBClass! == "Both">
<ul>
<#list value?has_content?then(value?eval_json, []) as entry>
<#assign status = entry.status?lower_case>
<li><i class="${(status == "approved")?then(iconTick, (status == "rejected")?then(iconCross, iconReply))}"></i> ${entry.status} ${entry.name} ${entry.date?datetime.iso?string(format)} <i class="${iconMessage}"></i> ${entry.remark}</li>
</#list>
</ul>
</#if>
<#if oBClass! == "RecordData" || oBClass! == "Both">
<script data-input="${elementParamName}" data-user="${curUserFullName?no_esc}" data-status="${reqStatus}" data-remark="${reqRemark}">
(function (data) {
    var input = document.getElementById(data.input), form = input.form;
    form.addEventListener("submit", function () {
        var trail = JSON.parse(input.value || "[]");
        trail.push({name: data.user, status: form.elements[data.status].value, remark: form.elements[data.remark].value, date: new Date().toISOString()});
        input.value = JSON.stringify(trail);
    });
})(document.currentScript.dataset);
</script>
</#if>
