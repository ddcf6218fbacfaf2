/*
 * Base type giving every list item a long id; isSameAs compares only that id.
 */
package app.music.model;

import dialog2.ri0;

public class Entity {
    public long id = 0;

    public Entity() {
    }

    public Entity(long id2) {
        this.id = id2;
    }

    public boolean isSameAs(Entity oldItem) {
        ri0.f(oldItem, "other");
        return this.id == oldItem.id;
    }
}
