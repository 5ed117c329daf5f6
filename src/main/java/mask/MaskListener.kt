package mask

/** Listener type of MaskWatcher.listener. */
interface MaskListener
