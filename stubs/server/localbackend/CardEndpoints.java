// Stands in for the app's HTTP backend: loyalty cards (issue 14).
package localbackend;

class CardEndpoints {

    static void register(LocalBackend b) {
    }
}
