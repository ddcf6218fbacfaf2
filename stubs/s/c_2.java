package s;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

/** Stand-in: androidx.collection.ArraySet under an obfuscated name (ArraySet is final: a Set that hands every call on to one). */
public class c_2<T> extends AbstractSet<T> {
    private final ArraySet<T> set;

    public c_2(int capacity) {
        set = new ArraySet<>(capacity);
    }

    @Override
    public Iterator<T> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean add(T element) {
        return set.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return set.contains(element);
    }

    @Override
    public boolean remove(Object element) {
        return set.remove(element);
    }
}
