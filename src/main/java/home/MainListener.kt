package home

/** Implemented by the screen that hosts the home tabs; BaseFragment keeps it as mainListener. */
interface MainListener
