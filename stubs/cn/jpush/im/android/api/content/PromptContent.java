// Stand-in for JMessage IM (cn.jpush.im.android.api.content) PromptContent: a prompt (notice) message body.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    public enum PromptType {
        app_rprbs
    }

    private final String promptText;

    public PromptContent(String promptText, PromptType promptType) {
        this.promptText = promptText;
    }

    public String getPromptText() {
        return promptText;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }
}
