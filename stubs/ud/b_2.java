package ud;

/** Stand-in: a bean definition's kind under a made-up name: one shared instance, or a new one per lookup. */
public enum b_2 {
    Single,
    Factory
}
