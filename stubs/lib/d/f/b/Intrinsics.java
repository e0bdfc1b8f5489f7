package d.f.b;

/**
 * Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its other short name: the same
 * calls as d.f.b.j, which hands them on to the real class.
 */
public final class Intrinsics extends j {
    private Intrinsics() {
    }
}
