package logging

/** The same logger as logging2.Logger, imported under this package by some files. */
typealias Logger = logging2.Logger
