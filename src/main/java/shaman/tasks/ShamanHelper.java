/*
 * Provides the room, NPC and inventory logic for a shaman-fighting task: fixed areas and points
 * built once in the static block, queries over live NPCs and the local player, and an inventory
 * plan made from the injected config. Every index into constants or encodedStrings depends on the
 * static block running initConstants before initEncodedStrings, and both before the public fields
 * are read. Several queries build 3x3 squares around a tile, so overlap checks such as isPointFree
 * compare plain tile lists rather than distances.
 */
package shaman.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@Singleton
public class ShamanHelper
{

	public static final WorldPoint firstPoint;
	public static final WorldPoint fifthPoint;

	/**
	 * Filled by initEncodedStrings with one slot per entry counted by constants[1] (three), which
	 * the NPC name filters and the rune pouch name check read.
	 */
	private static String encodedStrings[];

	public static final int roomSize;

	@Inject
	private SquireShamanConfig config;

	public static final WorldArea westArea;

	public static final WorldArea eastArea;

	/**
	 * Shared numeric table read by the static block and the instance methods; constants[0] is 1,
	 * constants[1] is 3, constants[2] is 0 and constants[12] is 2, which is why they serve as
	 * offsets, sizes, plane and true/false values.
	 */
	private static int constants[];

	public static final WorldArea roomArea;

	public static final WorldPoint thirdPoint;

	public static final WorldPoint secondPoint;

	public static final int shamanAnimation;

	public static final int objectId;

	public static final WorldPoint fourthPoint;

	public static final WorldPoint sixthPoint;

	static {
		initConstants();
		initEncodedStrings();
		objectId = constants[14];
		roomSize = constants[13];
		shamanAnimation = constants[3];
		// All three areas share the same south-west y, square size and plane 0, and differ only in
		// their x coordinate.
		roomArea = new WorldArea(constants[15], constants[16], constants[17], constants[17], constants[2]);
		eastArea = new WorldArea(constants[18], constants[16], constants[17], constants[17], constants[2]);
		westArea = new WorldArea(constants[19], constants[16], constants[17], constants[17], constants[2]);
		firstPoint = new WorldPoint(constants[15], constants[20], constants[2]);
		secondPoint = new WorldPoint(constants[18], constants[20], constants[2]);
		thirdPoint = new WorldPoint(constants[19], constants[21], constants[2]);
		fourthPoint = new WorldPoint(constants[22], constants[23], constants[2]);
		fifthPoint = new WorldPoint(constants[24], constants[25], constants[2]);
		sixthPoint = new WorldPoint(constants[22], constants[23], constants[2]);
	}

	/**
	 * Returns null when the NPC is null or its footprint list is empty, because orElse supplies
	 * null when the stream has no minimum.
	 */
	public WorldPoint nearestPointTo(WorldPoint point, NPC npc) {
		if (isNull(getNpcWorldPoints(npc))) {
			return null;
		}
		return getNpcWorldPoints(npc).stream()
			.min(Comparator.comparingInt(point2 -> point2.distanceTo(point))).orElse(null);
	}

	public Room room() {
		return config.room();
	}

	private static boolean lessOrEqual(int i, int i1) {
		return i <= i1;
	}

	private static void initConstants() {
		constants = new int [26];
		constants[0] = " ".length();
		constants[1] = "   ".length();
		constants[2] = (0x26 ^ 0x7D) & ~(0x6C ^ 0x37);
		constants[3] = -(~0x286 & 0x6696) & (~0 & 0x7FFF);
		constants[4] = ~0x120D & 0x1B8F;
		constants[5] = -(~0x1328 & 0x53A9) & (~0x403 & 0x77BF);
		constants[6] = ~0x2C84 & 0x2EAE;
		constants[7] = ~0x4848 & 0x4A79;
		constants[8] = -(~0x2704 & 0x3FDD) & (~0x2001 & 0x3BDD);
		constants[9] = -(~0x2040 & 0x3844) & (~0x4400 & 0x7F7F);
		constants[10] = ~0x44A6 & 0x75F7;
		constants[11] = ~0x488 & 0x35DF;
		constants[12] = "  ".length();
		constants[13] = -(~0xEC6 & 0x6ECF) & (~0x400 & 0x7FFF);
		constants[14] = ~0x400 & 0x1FF5;
		constants[15] = -(~0xEA & 0x7AFF) & (~0x20 & 0x7F3D);
		constants[16] = -" ".length() & (~0x1010 & 0x377D);
		constants[17] = 0x60 ^ 6 ^ (0x4E ^ 0x20);
		constants[18] = -(~0x45E8 & 0x4FEB) & (~0x2020 & 0x2F3F);
		constants[19] = ~0x4210 & 0x473E;
		constants[20] = -(0xAD ^ 0xBF) & (~0x880 & 0x2FFF);
		constants[21] = -(~0x2434 & 0x7C35) & (~0x80 & 0x7FEF);
		constants[22] = -(~0x49C & 0x5CFE) & (~0x2200 & 0x7F6D);
		constants[23] = ~0x580B & 0x7F7B;
		constants[24] = ~0x384C & 0x3D6D;
		constants[25] = -(~0x14E & 0x49CF) & (~2 & 0x6FF3);
	}

	private static void initEncodedStrings() {
		encodedStrings = new String [constants[1]];
		encodedStrings[constants[2]] = decodeString("", "");
		encodedStrings[constants[0]] = decryptString("", "");
		encodedStrings[constants[12]] = decryptString("", "");
	}

	public Set<List<WorldPoint>> getNpcAreas() {
		Set<List<WorldPoint>> set = new HashSet<>();
		// Accepts an NPC only when its name matches the stored string and its animation equals
		// constants[13], the same value used for roomSize.
		List<NPC> npcs = NPCs.getAll(npc -> isTrue(npc.getName().equals(encodedStrings[constants[12]]) ?
			constants[0] : constants[2]) && equal(npc.getAnimation(), constants[13]) ? constants[0] !=
			-"   ".length() : constants[2] != 0);
		for (NPC npc : npcs) {
			WorldPoint worldLocation = npc.getWorldLocation();
			// Offsetting by 1 and using size 3 centres a 3x3 square on the NPC, so an NPC at (100,
			// 200) covers (99, 199) through (101, 201), nine tiles; the set drops duplicate lists
			// from NPCs standing on the same tile.
			set.add(new WorldArea(worldLocation.getX() - constants[0], worldLocation.getY() - constants[0],
				constants[1], constants[1], constants[2]).toWorldPointList());
		}
		return set;
	}

	public boolean isPlayerInRoom() {
		return config.room().getArea().contains(Players.getLocal());
	}

	public boolean shouldDrinkPotions() {
		return isPlayerInRoom();
	}

	public WorldArea getPlayerArea() {
		WorldPoint worldLocation = Players.getLocal().getWorldLocation();
		// Same 3x3 square as getNpcAreas, centred on the local player and always on plane 0.
		return new WorldArea(worldLocation.getX() - constants[0], worldLocation.getY() - constants[0], constants[1], constants[1], constants[2]);
	}

	private static boolean referenceEquals(Object o, Object o1) {
		return o == o1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	/**
	 * Base64-decodes the input, then XORs each character with the key, wrapping the key index by
	 * modulo so a key shorter than the text repeats.
	 */
	private static String decodeString(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[2];
		for (char ch : encoded.toCharArray()) {
			decoded.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(decoded);
	}

	public NPC getNearestInteractingNpc() {
		// Picks the closest NPC whose name matches the stored string and whose interaction target
		// is the very same object as the local player, compared by reference.
		return NPCs.getNearest(npc -> isTrue(npc.getName().equals(encodedStrings[constants[0]]) ?
			constants[0] : constants[2]) && referenceEquals(npc.getInteracting(), Players.getLocal()) ?
			constants[0] != 0 : constants[2] != 0);
	}

	public boolean isShamanAnimating() {
		NPC npc = getNearestInteractingNpc();
		if (isNull(npc)) {
			// No matching NPC counts as not animating, returning false.
			return constants[2] != 0;
		}
		return equal(npc.getAnimation(), constants[3]) ? constants[0] != 0 : constants[2] != 0;
	}

	public InventorySetup buildInventorySetup() {
		// The teleport item is always added with amount 1, while prayer potions use a fixed item
		// id with the configured amount.
		InventorySetup setup = new InventorySetup()
			.add(config.food().getItemId(), config.foodAmount())
			.add(config.cure().getId(), config.amountOfRemedies())
			.add(config.teleportItem().getId(), constants[0])
			.add(config.rangePotion().getId(), config.rangePotionAmount())
			.add(constants[4], config.prayerPotionAmount());

		if (isTrue(config.boneCrusher() ? constants[0] : constants[2])) {
			setup.add(constants[5], constants[0]);
		}

		if (isTrue(config.stamina() ? constants[0] : constants[2])) {
			setup.add(item -> {
				// Matches any item whose id lies in the inclusive range from constants[10] to
				// constants[11].
				return greaterOrEqual(item.getId(), constants[10])
					&& lessOrEqual(item.getId(), constants[11]) ? constants[0] >
					-" ".length() : constants[2] != 0;
			}, constants[0]);
		}

		if (isTrue(config.teleportItem().requiresStaff() ? constants[0] : constants[2])) {
			setup.add(item -> {
				// The ternary is inverted, so the filter is true only when the id equals
				// constants[8] or constants[9].
				return notEqual(item.getId(), constants[8])
					&& !equal(item.getId(), constants[9]) ? constants[2] != 0 : constants[0] != 0;
			}, constants[0]);
		}

		if (isTrue(config.alch() ? constants[0] : constants[2])) {
			if (isTrue(config.runePouch() ? constants[0] : constants[2])) {
				setup.add(item -> {
					// The item name is lowercased before the check, so the stored string must
					// itself be lowercase to match.
					return item.getName().toLowerCase().contains(encodedStrings[constants[2]]);
				}, constants[0]);
			} else {
				// Without a pouch, the two item ids are added individually with no amount given.
				setup.add(constants[6]);
				setup.add(constants[7]);
			}
		}

		return setup;
	}

	private static boolean notEqual(int i, int i1) {
		return i != i1;
	}

	private static boolean greaterOrEqual(int i, int i1) {
		return i >= i1;
	}

	private static boolean isTrue(int i) {
		return i != 0;
	}

	public boolean isPointFree(WorldPoint point) {
		// True when the point lies in none of the 3x3 squares around matching NPCs; the NPC list
		// is queried anew on each call.
		return getNpcAreas().stream().noneMatch(list -> list.contains(point));
	}

	private static boolean lessThan(int i, int i1) {
		return i < i1;
	}

	public List<WorldPoint> getNpcWorldPoints(NPC npc) {
		if (isNull(npc)) {
			return null;
		}
		return npc.getWorldArea().toWorldPointList();
	}

	private static boolean equal(int i, int i1) {
		return i == i1;
	}

	private static String decryptString(String encoded, String key) {
		try {
			// The cipher key is the digest of the UTF-8 key bytes, and mode constants[12], which
			// is 2, is Cipher.DECRYPT_MODE.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[12], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
