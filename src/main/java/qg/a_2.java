// javax.inject's Provider under its obfuscated name, as the Dagger copies in package injection implement it.
package qg;

public interface a_2<T> extends javax.inject.Provider<T> {
}
