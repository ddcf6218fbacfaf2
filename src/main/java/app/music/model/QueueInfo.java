/*
 * Immutable snapshot of a queue: id, name, repeat and shuffle modes, seek position and state.
 * Equality and hashing use all six fields, and toString prints them in a fixed readable form.
 */
package app.music.model;

import dialog2.ri0;

public final class QueueInfo {
    public final long id;
    public final String name;
    public final int repeatMode;
    public final int shuffleMode;
    public final int state;
    public final long seekPos;

    /**
     * Gives the all-zero queue with an empty name.
     */
    public QueueInfo() {
        ri0.f("", "name");
        this.id = 0;
        this.name = "";
        this.repeatMode = 0;
        this.shuffleMode = 0;
        this.seekPos = 0;
        this.state = 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueInfo)) {
            return false;
        }
        QueueInfo queueInfo = (QueueInfo) obj;
        return this.id == queueInfo.id && ri0.a(this.name, queueInfo.name) && this.repeatMode == queueInfo.repeatMode && this.shuffleMode == queueInfo.shuffleMode && this.seekPos == queueInfo.seekPos && this.state == queueInfo.state;
    }

    public int hashCode() {
        int i = Long.hashCode(this.id) * 31;
        String str = this.name;
        // Folds the fields with 31 in the same order equals compares them; a null name contributes
        // 0.
        int hashCode = (((((i + (str != null ? str.hashCode() : 0)) * 31) + this.repeatMode) * 31) + this.shuffleMode) * 31;
        return ((hashCode + Long.hashCode(this.seekPos)) * 31) + this.state;
    }

    public String toString() {
        return "QueueInfo(id=" + this.id + ", name=" + this.name + ", repeatMode=" + this.repeatMode + ", shuffleMode=" + this.shuffleMode + ", seekPos=" + this.seekPos + ", state=" + this.state + ")";
    }

    /**
     * Unlike the no-argument form, name is taken without a check, and equals and hashCode both
     * accept a null name.
     */
    public QueueInfo(long id2, String name2, int repeatMode2, int shuffleMode2, long seekPos2, int state2) {
        this.id = id2;
        this.name = name2;
        this.repeatMode = repeatMode2;
        this.shuffleMode = shuffleMode2;
        this.seekPos = seekPos2;
        this.state = state2;
    }
}
