// Stand-in for the platform's restriction scene type.
package com.fr.restriction;

public interface TempRestrictionScene {
}
