/*
 * Runs one banking step per call, or declines by returning false. It declines when an NPC whose
 * name is in lookupStrings slot 0 is nearby, when the helper reports the player in the room, when
 * the inventory already matches the helper's setup, when no object with bankObjectId lies within
 * 10 tiles, or when Movement.shouldWalk() is false. Otherwise it returns true after one action:
 * wielding the held but unworn weapon, opening the bank through that object, or withdrawing the
 * setup. The static block must fill intConstants before lookupStrings, because the string slots
 * and the decoders index into intConstants.
 */
package shaman.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.pvm.SquireShamanConfig;
import gg.normetro.pvm.SquireShamansPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Banking")
public class BankingTask extends Task {

    /**
     * Holds three action or name strings, built once in the static block: slot 0 is the NPC name
     * checked in run, slot 1 is the weapon action and slot 2 is the bank object action.
     */
    private static String[] lookupStrings;
    private static final Logger LOGGER;
    /**
     * Packed numbers read by index, such as intConstants[1] = 0 and intConstants[0] = 1, which
     * give false and true through isNonZero.
     */
    private static int[] intConstants;

    /**
     * Object id that run searches for with TileObjects.getNearest, copied from intConstants[2] in
     * the static block.
     */
    public static final int bankObjectId;
    private final SquireShamanConfig config;
    private final ShamanHelper helper;
    private final SquireShamansPlugin plugin;

    @Inject
    public BankingTask(final SquireShamansPlugin plugin, final ShamanHelper helper, final SquireShamanConfig config) {
        this.plugin = plugin;
        this.helper = helper;
        this.config = config;
    }

    /**
     * Sizes the array from intConstants[5] = 3, then fills slot 0 (intConstants[1]) with
     * decryptWithDigest, slot 1 (intConstants[0]) with xorDecode and slot 2 (intConstants[4]) with
     * decryptDes.
     */
    private static void initLookupStrings(){lookupStrings=new String[intConstants[5]];lookupStrings[intConstants[1]]=decryptWithDigest("","");lookupStrings[intConstants[0]]=xorDecode("","");lookupStrings[intConstants[4]]=decryptDes("","");}

    private static boolean isNotNull(final Object o){return o!=null;}

    /**
     * Hashes the key, keeps the first intConstants[6] = 8 digest bytes as the DES key, and
     * decrypts in mode intConstants[4] = 2, which is Cipher.DECRYPT_MODE. It Base64-decodes the
     * input first and reads the result as UTF-8. On any exception it prints the stack trace and
     * returns null, so a slot filled by it can hold null.
     */
    private static String decryptDes(final String encoded,final String key){try{final SecretKeySpec secretKeySpec=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),intConstants[6]),"DES");final Cipher cipher=Cipher.getInstance("DES");cipher.init(intConstants[4],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;}}

    /**
     * Base64-decodes the text, then XORs each char with the key char at keyIndex modulo the key
     * length, starting at 0. With a 3-char key, chars 0, 1 and 2 use key chars 0, 1 and 2, and
     * char 3 wraps back to key char 0.
     */
    private static String xorDecode(String base64,String key){final String decoded=new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);final StringBuilder builder=new StringBuilder();int keyIndex=intConstants[1];for(final char c:decoded.toCharArray()){builder.append((char)(c^key.toCharArray()[keyIndex%key.toCharArray().length]));++keyIndex;}return String.valueOf(builder);}

    private static boolean isNonZero(final int n) {return n != 0;}

    private static boolean notEquals(final int n, final int n2) {return n != n2;}

    private static boolean equals(final int n, final int n2) {return n == n2;}

    private static boolean greaterThan(final int n, final int n2) {return n > n2;}

    public boolean run() {
        if (!isNull(NPCs.getNearest(new String[]{lookupStrings[intConstants[1]]}))) {
            return isNonZero(intConstants[1]);
        }
        if (helper.isPlayerInRoom()) {
            return isNonZero(intConstants[1]);
        }
        final InventorySetup setup = helper.buildInventorySetup();
        if (setup.matchesInventory()) {
            return isNonZero(intConstants[1]);
        }
        final TileObject nearest = TileObjects.getNearest(new int[]{intConstants[2]});
        // The null check comes first so that distanceTo is never called on a missing object; a
        // distance of exactly 10 still passes.
        if (!isNotNull(nearest) || greaterThan(nearest.distanceTo(Players.getLocal()), intConstants[3])) {
            return isNonZero(intConstants[1]);
        }
        if (!Movement.shouldWalk()) {
            return isNonZero(intConstants[1]);
        }
        // Matches an item whose id equals config.weapon() or plugin.getWeaponId(); the first
        // branch is a double negation of notEquals.
        final Item first = Inventory.getFirst(item -> !notEquals(item.getId(), config.weapon()) || equals(item.getId(), plugin.getWeaponId()));
        if (isNotNull(first)) {
            if (!Equipment.contains(new int[]{first.getId()})) {
                // Wields the weapon before any bank action, and returning true here ends this run,
                // so banking waits for a later run.
                first.interact(lookupStrings[intConstants[0]]);
                return isNonZero(intConstants[0]);
            }
        }
        if (!Bank.isOpen()) {
            // nearest is known to be non-null here, because the check above already returned on
            // null.
            nearest.interact(lookupStrings[intConstants[4]]);
            return isNonZero(intConstants[0]);
        }
        setup.withdraw();
        // Waits with argument intConstants[4] = 2 after the withdrawal.
        sleep(intConstants[4]);
        return isNonZero(intConstants[0]);
    }

    private static boolean isNull(final Object o){return o==null;}

    private static boolean lessThan(final int n,final int n2){return n<n2;}

    private static void initIntConstants(){intConstants=new int[7];intConstants[0]=1;intConstants[1]=0;intConstants[2]=26711;intConstants[3]=10;intConstants[4]=2;intConstants[5]=3;intConstants[6]=8;}

    /**
     * Works like decryptDes but uses the whole digest as key bytes without truncating it, and also
     * uses decrypt mode 2; on failure it prints the stack trace and returns null.
     */
    private static String decryptWithDigest(String encryptedDataBase64,String secretKey){try{final SecretKeySpec secretKeySpec=new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)),"");final Cipher cipher=Cipher.getInstance("");cipher.init(intConstants[4],secretKeySpec);return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedDataBase64.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);}catch(Exception ex){ex.printStackTrace();return null;}}

    static {
        // Must run before initLookupStrings and before bankObjectId is set, since both read
        // intConstants.
        initIntConstants();
        initLookupStrings();
        bankObjectId = intConstants[2];
        LOGGER = LoggerFactory.getLogger(BankingTask.class);
    }
}
