/*
 * Restores prayer points when the boosted prayer level differs from the base level, and otherwise
 * returns false. It first looks for an object named by lookupStrings slot 0 on the fixed tile
 * (2604, 3208, plane 0), and falls back to the nearest object with id 29239, 29240 or 29241; if
 * neither exists it returns false. If quick prayer is on, it only switches it off and returns
 * true, so the object is used on a later run; otherwise it interacts with one of two action names
 * and returns true. As in the static block, intConstants must be filled before lookupStrings.
 */
package shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.widgets.Prayers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(
        name = "Restoring Prayer",
        priority = 11,
        blocking = true
)
public class RestorePrayerTask extends Task {
    private static String[] lookupStrings;
    private static final Logger LOGGER;
    private static int[] intConstants;


    private static boolean isNonZero(final int n) {return n != 0;}

    private static boolean isNull(final Object o){return o==null;}

    /**
     * Hashes the key and uses the full digest as key bytes, then decrypts with mode
     * intConstants[7] = 2 (Cipher.DECRYPT_MODE) after Base64 decoding. Any exception prints its
     * stack trace and yields null.
     */
    private static String decryptWithDigest(String encryptedDataBase64,String secretKey){try{final SecretKeySpec secretKeySpec=new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)),"");final Cipher cipher=Cipher.getInstance("");cipher.init(intConstants[7],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedDataBase64.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;}}

    /**
     * intConstants[7] = 2 serves as both the cipher mode and lookup slot 2, intConstants[4] = 3
     * sizes lookupStrings, intConstants[9] = 8 is the DES key length, and indices 5, 6 and 8 hold
     * the fallback object ids.
     */
    private static void initIntConstants(){intConstants=new int[10];intConstants[0]=0;intConstants[1]=2604;intConstants[2]=3208;intConstants[3]=1;intConstants[4]=3;intConstants[5]=29239;intConstants[6]=29240;intConstants[7]=2;intConstants[8]=29241;intConstants[9]=8;}

    /**
     * Slot 0 is the object name searched on the fixed tile, and slots 1 and 2 are the two
     * interaction actions used in run.
     */
    private static void initLookupStrings(){lookupStrings=new String[intConstants[4]];lookupStrings[intConstants[0]]=decryptDes("","");lookupStrings[intConstants[3]]=decryptWithDigest("","");lookupStrings[intConstants[7]]=decryptDes("","");}

    public boolean run() {
        // Only exact equality skips the task, so a boosted level above base also goes on to
        // restore.
        if (equals(Skills.getBoostedLevel(Skill.PRAYER), Skills.getLevel(Skill.PRAYER))) {
            return isNonZero(intConstants[0]);
        }

        final WorldPoint point = new WorldPoint(intConstants[1], intConstants[2], intConstants[0]);
        TileObject prayer = TileObjects.getFirstAt(point, new String[]{lookupStrings[intConstants[0]]});
        if (isNull(prayer)) {
            // The fallback runs only when the fixed tile holds no object with that name, and it
            // searches by id rather than by name.
            prayer = TileObjects.getNearest(new int[]{intConstants[5], intConstants[6], intConstants[8]});
            if (isNull(prayer)) {
                return isNonZero(intConstants[0]);
            }
        }

        if (Prayers.isQuickPrayerEnabled()) {
            // Passes false, since intConstants[0] is 0, which turns quick prayer off before the
            // object is used.
            Prayers.toggleQuickPrayer(isNonZero(intConstants[0]));
            return isNonZero(intConstants[3]);
        }

        // Both action names are offered in one call, slot 1 then slot 2.
        prayer.interact(new String[]{lookupStrings[intConstants[3]], lookupStrings[intConstants[7]]});
        return isNonZero(intConstants[3]);
    }

    /**
     * Keeps the first intConstants[9] = 8 digest bytes as the DES key and decrypts in mode 2; on
     * any failure it prints the stack trace and returns null.
     */
    private static String decryptDes(final String encoded,final String key){try{final SecretKeySpec secretKeySpec=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),intConstants[9]),"DES");final Cipher cipher=Cipher.getInstance("DES");cipher.init(intConstants[7],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;}}

    private static boolean equals(final int n,final int n2){return n==n2;}

    static {
        initIntConstants();
        initLookupStrings();
        LOGGER = LoggerFactory.getLogger(RestorePrayerTask.class);
    }
}
