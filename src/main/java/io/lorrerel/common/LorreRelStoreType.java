package io.lorrerel.common;

/**
 * Store the app is built for; the lower-case name is the store id the back end uses.
 */
public enum LorreRelStoreType {
    NONE,
    GOOGLE,
    ONE,
    GALAXY;

    /**
     * Matches the 'lorrerel_store' setting or a back-end store id, ignoring case; NONE when nothing
     * matches.
     */
    public static LorreRelStoreType findByName(String name) {
        if (name != null) {
            for (LorreRelStoreType type : values()) {
                // The input is trimmed first, so " google " also gives GOOGLE.
                if (type.name().equalsIgnoreCase(name.trim())) {
                    return type;
                }
            }
        }
        // Null input gives NONE as well.
        return NONE;
    }
}
