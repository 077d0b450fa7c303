package io.lorrerel.common;

/**
 * Payment backend of the 'lorrerel_payment' setting; the lower-case name is the payment id the back
 * end uses.
 */
public enum LorreRelPaymentType {
    NONE,
    GOOGLE,
    ONE,
    GALAXY,
    MYCARD;

    /**
     * Matches the 'lorrerel_payment' setting or a back-end payment id, ignoring case; NONE when
     * nothing matches.
     */
    public static LorreRelPaymentType findByName(String name) {
        if (name != null) {
            for (LorreRelPaymentType type : values()) {
                // The input is trimmed and case is ignored, so " google " matches GOOGLE.
                if (type.name().equalsIgnoreCase(name.trim())) {
                    return type;
                }
            }
        }
        // A null or unknown name never throws. It falls back to NONE.
        return NONE;
    }
}
