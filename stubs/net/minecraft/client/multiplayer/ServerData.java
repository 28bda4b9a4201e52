// Stand-in of the game (1.18.2): the server joined, by its address.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String f_105363_;

    public ServerData(String address) {
        this.f_105363_ = address;
    }
}
