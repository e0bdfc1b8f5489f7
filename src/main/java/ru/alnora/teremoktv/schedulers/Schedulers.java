/*
 * Lets classes such as RegistrationRepository receive their io and main-thread schedulers
 * injected.
 */
package ru.alnora.teremoktv.schedulers;

import io.reactivex.Scheduler;

public interface Schedulers {
    Scheduler io();

    Scheduler mainThread();
}
