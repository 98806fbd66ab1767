package p.haeg.adapter

/** The outcome of reading along a field path: whether every step could be read, and the value. */
class FieldReadResult(val isSuccess: Boolean, val value: Any?)
