// Stand-in for the platform's error for a template that is locked.
package com.fr.exception;

public class TplLockedException extends RuntimeException {
}
