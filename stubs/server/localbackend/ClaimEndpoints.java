// Stands in for the app's HTTP backend: scan, video and quiz claims (issue 9).
package localbackend;

class ClaimEndpoints {

    static void register(LocalBackend b) {
    }
}
