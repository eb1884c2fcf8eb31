/*
 * Request body naming a touser, a template_id and a scene string, with an optional int htmlId.
 */
package com.veldarex.client.module.netBody;

public class WxTemplateBody {
    public String touser;
    public String template_id;
    public String scene;
    public int htmlId;

    public int getHtmlId() {
        return htmlId;
    }

    public String getScene() {
        return scene;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getTouser() {
        return touser;
    }

    public void setHtmlId(int htmlId) {
        this.htmlId = htmlId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    /**
     * Leaves htmlId at 0, which is still sent as a number because an int field can never be null
     * and so is never omitted.
     */
    public WxTemplateBody(String touser, String template_id, String scene) {
        this.touser = touser;
        this.template_id = template_id;
        this.scene = scene;
    }

    /**
     * Sets all four fields. template_id keeps its underscore, so under Gson's default naming that
     * exact key is sent.
     */
    public WxTemplateBody(String touser, String template_id, String scene, int htmlId) {
        this.touser = touser;
        this.template_id = template_id;
        this.scene = scene;
        this.htmlId = htmlId;
    }
}
