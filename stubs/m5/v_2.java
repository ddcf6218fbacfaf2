package m5;

import java.util.PriorityQueue;

/** Stand-in: ExoPlayer's priority task manager under an obfuscated name; keeps the priorities of running tasks. */
public final class v_2 {
    /**
     * Priorities are only stored: unlike ExoPlayer's manager, no highest priority is tracked and
     * no waiting task is woken.
     */
    private final PriorityQueue<Integer> priorities = new PriorityQueue<>();

    public void a(int priority) {
        priorities.add(priority);
    }

    public void b(int priority) {
        priorities.remove(priority);
    }
}
