// Stand-in for the platform's metric sources.
package com.fr.intelli.record;

public enum Original {
    EMBED
}
