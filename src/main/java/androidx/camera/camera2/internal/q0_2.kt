package androidx.camera.camera2.internal

object q0_2 {
    /** An outlined string join. */
    @JvmStatic
    fun f(a: String?, b: Any?): String = a + b
}
