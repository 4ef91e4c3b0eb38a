-- The tables of the friends database that the lobby reads and writes.
CREATE TABLE IF NOT EXISTS lobbys (id VARCHAR(16) PRIMARY KEY, current INT NOT NULL DEFAULT 0);
INSERT IGNORE INTO lobbys (id) VALUES ('lobby1'), ('lobby2'), ('lobby3'), ('lobby4');

CREATE TABLE IF NOT EXISTS bossbar (id INT PRIMARY KEY, name VARCHAR(64) NOT NULL);
INSERT IGNORE INTO bossbar (id, name) VALUES (1, 'Global');
CREATE TABLE IF NOT EXISTS bossbaruser (uuid VARCHAR(36) PRIMARY KEY, id INT NOT NULL);

-- Friend settings; a player without a row has hide 1 (show all) and every other setting on.
CREATE TABLE IF NOT EXISTS settings (
  uuid VARCHAR(36) PRIMARY KEY,
  hide INT NOT NULL DEFAULT 1,
  msg INT NOT NULL DEFAULT 1,
  jump INT NOT NULL DEFAULT 1,
  see INT NOT NULL DEFAULT 1,
  friend INT NOT NULL DEFAULT 1,
  party INT NOT NULL DEFAULT 1,
  clan INT NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS friendships (uuid1 VARCHAR(36), uuid2 VARCHAR(36), PRIMARY KEY (uuid1, uuid2));

-- Sidebar entries a premium player chose (credits, coins, lobby, bossbar, online, date, name); no row: shown.
CREATE TABLE IF NOT EXISTS boardsettings (uuid VARCHAR(36), setting VARCHAR(16), shown INT NOT NULL, PRIMARY KEY (uuid, setting));
