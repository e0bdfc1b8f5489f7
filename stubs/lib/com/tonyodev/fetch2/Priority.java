package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Priority (the library is not served here): when downloads wait for a free
 * slot, HIGH ones start first. NORMAL is what a Request has until setPriority.
 */
public enum Priority {
    NORMAL,
    HIGH
}
