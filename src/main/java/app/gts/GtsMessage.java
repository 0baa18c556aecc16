/*
 * Immutable value for one message with its id, timestamp, title, content and read flag; equality,
 * hashing and text all use these five fields.
 */
package app.gts;

import app.common.ValueHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class GtsMessage {
    public final String content;
    public final String messageId;
    public final boolean read;
    public final long timestamp;
    public final String title;

    public GtsMessage(String messageId, long timestamp, String title, String content, boolean read) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
        this.read = read;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GtsMessage)) {
            return false;
        }
        GtsMessage other = (GtsMessage) obj;
        // Every field must match, so the same messageId with a different read flag or title counts
        // as a different message.
        return Intrinsics.areEqual(this.messageId, other.messageId) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.content, other.content) && this.read == other.read;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals with multiplier 31, starting from messageId and
        // ending with read, so equal messages hash equal.
        return Boolean.hashCode(this.read) + ValueHelpers.hashStep(this.content, ValueHelpers.hashStep(this.title, (Long.hashCode(this.timestamp) + (this.messageId.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text uses the short labels "id" and "ts" for messageId and timestamp.
        StringBuilder sb = new StringBuilder("GtsMessage(id=");
        sb.append(this.messageId);
        sb.append(", ts=");
        sb.append(this.timestamp);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(")");
        return sb.toString();
    }
}
