// Stand-in for the LayaAir engine's config: the key=value lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config INSTANCE = new config();

    private final Properties mProperties = new Properties();
    /**
     * Whether the network is checked before the game starts; key CheckNetwork (1 or 0).
     */
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return INSTANCE;
    }

    public void init(InputStream in) {
        if (in == null) {
            return;
        }
        try (InputStream stream = in) {
            mProperties.load(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue).trim();
    }
}
