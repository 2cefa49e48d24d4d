package com.lorritor.component;

/**
 * A photo already held by the service in the current session, named by its type. The session
 * itself is the session_id every request header carries, so the item can be built before the
 * session exists.
 */
public class CompareItemSession extends CompareItem {

    public enum SessionType {
        // 身份证头像
        PHOTO_IDENTIFICATION("idcard_portrait_photo"),
        // 活体照片
        PHOTO_LIVING("living_photo");

        /**
         * This text is what is sent for the type. Renaming a constant changes nothing on the wire,
         * but changing its string does.
         */
        final String value;

        SessionType(String value) {
            this.value = value;
        }
    }

    /**
     * Source type "1" marks a session photo; "2" (the base64 items) marks image data.
     */
    public CompareItemSession(SessionType type) {
        super(type.value, "1", "1");
    }

    @Override
    public String getValue() {
        // The value is the stored source text, not image bytes.
        return source;
    }
}
