/*
 * Pairs a user id with a UserAvatarInfo object as a Message subclass. The object is held by
 * reference, so changes made to it elsewhere after construction are seen here. Either field may be
 * null, since nothing validates them.
 */
package messages;

import common.Message;
import common.messages.UserAvatarInfo;

public class AvatarUpdateEventMessage extends Message {
    private final static String MESSAGE_NAME = "AvatarUpdateEventMessage";
    private String userId;

    private UserAvatarInfo userAvatarInfo;

    public AvatarUpdateEventMessage(int msgNo, String userId,
        UserAvatarInfo userAvatarInfo) {
        super(msgNo);
        this.userId = userId;
        this.userAvatarInfo = userAvatarInfo;
    }

    public AvatarUpdateEventMessage(String userId, UserAvatarInfo userAvatarInfo) {
        super();
        this.userId = userId;
        this.userAvatarInfo = userAvatarInfo;
    }

    public AvatarUpdateEventMessage() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public UserAvatarInfo getUserAvatarInfo() {
        return userAvatarInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserAvatarInfo(UserAvatarInfo userAvatarInfo) {
        this.userAvatarInfo = userAvatarInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The avatar info is rendered through its own toString after |uAI-, so that class decides the
     * text that appears. A null object prints as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|uI-");
        sb.append(userId);
        sb.append("|uAI-");
        sb.append(userAvatarInfo);

        return sb.toString();
    }
}
