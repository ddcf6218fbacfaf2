package definition;

/** Stand-in: the bean kind (ud.b_2) under another made-up name. */
public enum Kind {
    Single,
    Factory
}
