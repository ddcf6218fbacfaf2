package c9;

/** Stand-in: Firebase's event Publisher under an obfuscated name (a type only: Firebase is not served). */
public interface c_2 {
}
