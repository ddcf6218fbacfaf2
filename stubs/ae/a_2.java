package ae;

/** Stand-in: the DI container's Qualifier (a definition's name) under an obfuscated name; a parameter type only, the container looks definitions up by type. */
public interface a_2 {
}
