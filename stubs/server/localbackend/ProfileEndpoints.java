// Stands in for the app's HTTP backend: the profile menu's screens (issue 12).
package localbackend;

class ProfileEndpoints {

    static void register(LocalBackend b) {
    }
}
